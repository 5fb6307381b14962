/*
 * Runs the client ServiceResponse_Impl against a local ServiceResponseServer on a free port that
 * demands user/secret. Each test gets ports from http(), which repoints the stub at that server,
 * and then compares the one-line records the server keeps in received. JUnit creates a new
 * instance for each test method, so every test has its own server, header (tx-1, test) and port-in
 * request (3934, OK), and stop() shuts that server down afterwards.
 */
package it.zentera.mnp.ws.dbss.client;

import static org.junit.jupiter.api.Assertions.*;

import dbss.ServiceResponseServer;
import it.ixdevex.soa.mobilenumberportabilitymgmtresponse.x20150511.PortInResultRequest;
import it.ixdevex.soa.mobilenumberportabilitymgmtresponse.x20150511.PortOutCreditResultRequest;
import it.ixdevex.soa.soap.soapheader.HeaderType;

import java.io.*;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.xml.rpc.Stub;
import javax.xml.rpc.soap.SOAPFaultException;
import javax.xml.soap.SOAPException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import weblogic.wsee.context.ContextNotFoundException;

/**
 * Each job of the client, against the service stand-in requiring user/secret.
 */
class ServiceResponseTest {

    /**
     * The server's record is the operation name, then the header fields, then the body fields,
     * each as name=value.
     */
    private static final String PORT_IN = "portInResult transactionId=tx-1 sourceSystem=test msisdn=3934 resultCode=OK";

    private final ServiceResponseServer server = new ServiceResponseServer(0, "user", "secret");
    private final ServiceResponse_Impl service = new ServiceResponse_Impl();
    private final HeaderType header = HeaderType.Factory.newInstance();
    private final PortInResultRequest portIn = PortInResultRequest.Factory.newInstance();

    ServiceResponseTest() throws Exception {
        this.header.setTransactionId("tx-1");
        this.header.setSourceSystem("test");
        this.portIn.setMsisdn("3934");
        this.portIn.setResultCode("OK");
    }

    @AfterEach
    void stop() {
        this.server.stop();
    }

    /**
     * The Http port with the given credentials, pointed at the stand-in.
     */
    private MobileNumberPortabilityMgmtResponsePortType http(String user, String password) throws Exception {
        MobileNumberPortabilityMgmtResponsePortType port = this.service.getMobileNumberPortabilityMgmtResponseHttpEndpoint(user, password);
        ((Stub) port)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, this.server.getAddress());
        return port;
    }

    @Test
    void portInResultReachesTheService() throws Exception {
        http("user", "secret").portInResult(this.portIn, this.header);
        assertEquals(List.of(PORT_IN), this.server.received);
    }

    @Test
    void portOutCreditResultReachesTheService() throws Exception {
        PortOutCreditResultRequest request = PortOutCreditResultRequest.Factory.newInstance();
        request.setMsisdn("3934");
        request.setCreditAmount(new BigDecimal("12.50"));
        http("user", "secret").portOutCreditResult(request, this.header);
        // The expected text keeps the scale of new BigDecimal("12.50"), so it reads 12.50 and not
        // 12.5.
        assertEquals(List.of("portOutCreditResult transactionId=tx-1 sourceSystem=test msisdn=3934 creditAmount=12.50"), this.server.received);
    }

    @Test
    void credentialsAreKeptUntilBothAreGiven() throws Exception {
        // The returned port is discarded; the test expects these byte[] credentials to be kept by
        // the service, so that http("user", null) still authenticates, while the full pair
        // user/wrong replaces them and is refused.
        this.service.getMobileNumberPortabilityMgmtResponseHttpEndpoint("user".getBytes(), "secret".getBytes());
        http("user", null).portInResult(this.portIn, this.header);
        assertEquals(List.of(PORT_IN), this.server.received);
        RemoteException e = assertThrows(RemoteException.class, () -> http("user", "wrong").portInResult(this.portIn, this.header));
        // The server answers 401 with no body, so the expected cause is a SOAPException from the
        // transport rather than a SOAP fault.
        assertInstanceOf(SOAPException.class, e.getCause());
        assertTrue(e.getCause().getMessage().contains("401"));
    }

    @Test
    void invalidPayloadEndsInTheFaultString() throws Exception {
        PortInResultRequest noMsisdn = PortInResultRequest.Factory.newInstance();
        noMsisdn.setResultCode("OK");
        // The missing msisdn fails the server's schema validation, and its Client fault string
        // "Invalid ...: errors" is expected to reach the RemoteException message.
        RemoteException e = assertThrows(RemoteException.class, () -> http("user", "secret").portInResult(noMsisdn, this.header));
        assertInstanceOf(SOAPFaultException.class, e.getCause());
        assertTrue(e.getMessage().contains("Invalid") && e.getMessage().contains("msisdn"));
    }

    private static String portName(Object stub) {
        return ((MobileNumberPortabilityMgmtResponsePortType_Stub) stub)._getPortName();
    }

    @Test
    void eachGetterGivesTheStubOfItsOwnPort() throws Exception {
        for (String port : List.of("HttpsM", "Https", "Http")) {
            // For each of the three ports, the test expects the stub's port name to match its
            // getter and a second call to return the very same instance.
            Method getter = ServiceResponse.class.getMethod("getMobileNumberPortabilityMgmtResponse" + port + "Endpoint");
            Object stub = getter.invoke(this.service);
            assertEquals("MobileNumberPortabilityMgmtResponse" + port + "Endpoint", portName(stub));
            assertSame(stub, getter.invoke(this.service));
        }
    }

    @Test
    void deserializedStubSendsOnTheSamePortWithTheSameCredentials() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The copy is read back in this JVM, and the request is expected to reach this.server with
        // user/secret, so port, endpoint address and credentials must all survive serialization.
        new ObjectOutputStream(bytes).writeObject(http("user", "secret"));
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("MobileNumberPortabilityMgmtResponseHttpEndpoint", portName(copy));
        ((MobileNumberPortabilityMgmtResponsePortType) copy).portInResult(this.portIn, this.header);
        assertEquals(List.of(PORT_IN), this.server.received);
    }

    @Test
    void contextIsJoinedOnlyOnTheThreadThatTookIt() throws Exception {
        // The context taken on the test thread is expected back from joinContext there, while a
        // fresh thread has none; FutureTask.get wraps the exception thrown on that thread in
        // ExecutionException.
        assertSame(this.service.context(), this.service.joinContext());
        FutureTask<Object> otherThread = new FutureTask<Object>(this.service::joinContext);
        new Thread(otherThread).start();
        ExecutionException e = assertThrows(ExecutionException.class, otherThread::get);
        assertInstanceOf(ContextNotFoundException.class, e.getCause());
    }
}
