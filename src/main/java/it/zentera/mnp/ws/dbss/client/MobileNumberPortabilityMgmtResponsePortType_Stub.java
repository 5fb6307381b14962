/*
 * Client stub that turns calls on the port interface into SOAP operations through the inherited
 * _invoke, naming the operation and passing the arguments as an Object array. Each call packs its
 * body and header in declared order and returns nothing, and any failure, checked or not, reaches
 * the caller as a RemoteException. When the stub is serialized, writeReplace writes a
 * StubSerialWrapper in its place that holds the service interface name, the port name and the user
 * properties.
 */
package it.zentera.mnp.ws.dbss.client;

import it.ixdevex.soa.mobilenumberportabilitymgmtresponse.x20150511.PortInResultRequest;
import it.ixdevex.soa.mobilenumberportabilitymgmtresponse.x20150511.PortOutCreditResultRequest;
import it.ixdevex.soa.soap.soapheader.HeaderType;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.soap.SOAPFaultException;

import weblogic.wsee.jaxrpc.ServiceImpl;
import weblogic.wsee.jaxrpc.StubImpl;
import weblogic.wsee.tools.clientgen.stubgen.StubSerialWrapper;
import weblogic.wsee.wsdl.WsdlPort;

/**
 * Resource:WebService
 */
public class MobileNumberPortabilityMgmtResponsePortType_Stub extends StubImpl implements MobileNumberPortabilityMgmtResponsePortType, Serializable {

    public MobileNumberPortabilityMgmtResponsePortType_Stub(WsdlPort wsdlPort,
                                                            ServiceImpl serviceImpl)
            throws ServiceException {
        // Binds the stub to the given WSDL port and owning service, declaring this interface as
        // the contract it implements.
        super(wsdlPort, MobileNumberPortabilityMgmtResponsePortType.class, serviceImpl);
    }

    public void portInResult(PortInResultRequest portInResultParam,
                             HeaderType MspHeader)
            throws java.rmi.RemoteException {
        // Arguments are positional: the body goes first and the header second, matching the
        // parameter order of the interface method.
        List p = new ArrayList();
        p.add(portInResultParam);
        p.add(MspHeader);
        try {
            // The operation name must match the interface method; any reply is discarded because
            // the method is void.
            this._invoke("portInResult", p.toArray());

        } catch (JAXRPCException e) {
            // Uses the linked cause rather than the JAXRPCException itself, so the underlying
            // error becomes the RemoteException's cause.
            throw new RemoteException(e.getMessage(), e.getLinkedCause());
        } catch (SOAPFaultException e) {
            // The message is the fault rendered as text by _soapFault2String, and the fault itself
            // is kept as the cause.
            throw new RemoteException(this._soapFault2String(e), e);
        } catch (java.lang.Throwable t) {
            // Catches everything left, including Errors, so callers only ever see RemoteException.
            throw new RemoteException(t.getMessage(), t);
        }
    }

    public void portOutCreditResult(PortOutCreditResultRequest portOutCreditResultParam,
                                    HeaderType MspHeader)
            throws java.rmi.RemoteException {
        List p = new ArrayList();
        p.add(portOutCreditResultParam);
        p.add(MspHeader);
        try {
            // Same packing and exception mapping as portInResult, under the portOutCreditResult
            // operation name.
            this._invoke("portOutCreditResult", p.toArray());

        } catch (JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e.getLinkedCause());
        } catch (SOAPFaultException e) {
            throw new RemoteException(this._soapFault2String(e), e);
        } catch (java.lang.Throwable t) {
            throw new RemoteException(t.getMessage(), t);
        }
    }

    /**
     * Serialization hook: Java serialization writes the returned StubSerialWrapper instead of this
     * stub.
     */
    private Object writeReplace()
            throws ObjectStreamException {
        Map names = new HashMap();
        names.put("MobileNumberPortabilityMgmtResponseHttpsMEndpoint", "MobileNumberPortabilityMgmtResponseHttpsMEndpoint");
        names.put("MobileNumberPortabilityMgmtResponseHttpsEndpoint", "MobileNumberPortabilityMgmtResponseHttpsEndpoint");
        names.put("MobileNumberPortabilityMgmtResponseHttpEndpoint", "MobileNumberPortabilityMgmtResponseHttpEndpoint");
        // Each key maps to itself, so a listed port name passes through unchanged; a port name not
        // among the three keys gives null.
        return new StubSerialWrapper("it.zentera.mnp.ws.dbss.client.ServiceResponse", (String) names.get(this._getPortName()), this._getUserProperties());
    }
}
