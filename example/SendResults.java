/*
 * Builds a port-in result and a port-out credit result for the msisdn in the first argument. Both
 * are sent with one shared header, whose transaction id is the current time in milliseconds, over
 * the endpoint that ServiceResponse_Impl gives. A RemoteException from either call is printed and
 * ends the run, so a refused port-in result means the credit result is never sent.
 */
import it.ixdevex.soa.mobilenumberportabilitymgmtresponse.x20150511.PortInResultRequest;
import it.ixdevex.soa.mobilenumberportabilitymgmtresponse.x20150511.PortOutCreditResultRequest;
import it.ixdevex.soa.soap.soapheader.HeaderType;
import it.zentera.mnp.ws.dbss.client.MobileNumberPortabilityMgmtResponsePortType;
import it.zentera.mnp.ws.dbss.client.ServiceResponse_Impl;

import java.math.BigDecimal;
import java.rmi.RemoteException;

/**
 * Example caller: sends both results to the Http port of the packaged WSDL.
 * Arguments: msisdn resultCode creditAmount [user password].
 */
public class SendResults {

    public static void main(String[] args)
            throws Exception {
        HeaderType header = HeaderType.Factory.newInstance();
        header.setTransactionId("tx-" + System.currentTimeMillis());
        header.setSourceSystem("SendResults");
        PortInResultRequest portIn = PortInResultRequest.Factory.newInstance();
        portIn.setMsisdn(args[0]);
        portIn.setResultCode(args[1]);
        PortOutCreditResultRequest portOutCredit = PortOutCreditResultRequest.Factory.newInstance();
        portOutCredit.setMsisdn(args[0]);
        // A non-numeric amount such as 12,50 makes the BigDecimal constructor throw
        // NumberFormatException here, before anything is sent.
        portOutCredit.setCreditAmount(new BigDecimal(args[2]));

        // Credentials are passed only when a fifth argument exists; with exactly four arguments
        // args[3] is dropped and both are null.
        MobileNumberPortabilityMgmtResponsePortType port = new ServiceResponse_Impl()
                .getMobileNumberPortabilityMgmtResponseHttpEndpoint(args.length > 4 ? args[3] : null, args.length > 4 ? args[4] : null);
        try {
            port.portInResult(portIn, header);
            // Printed only after the call returns without a RemoteException.
            System.out.println("sent portInResult " + portIn.xmlText());
            port.portOutCreditResult(portOutCredit, header);
            System.out.println("sent portOutCreditResult " + portOutCredit.xmlText());
        } catch (RemoteException e) {
            System.out.println("refused: " + e.getMessage());
        }
    }
}
