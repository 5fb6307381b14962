/*
 * Declares the remote contract for two one-way calls, one reporting a port-in result and one a
 * port-out credit result, each taking a request body plus a HeaderType; either call may fail with
 * RemoteException.
 */
package it.zentera.mnp.ws.dbss.client;

import it.ixdevex.soa.mobilenumberportabilitymgmtresponse.x20150511.PortInResultRequest;
import it.ixdevex.soa.mobilenumberportabilitymgmtresponse.x20150511.PortOutCreditResultRequest;
import it.ixdevex.soa.soap.soapheader.HeaderType;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Resource:WebService
 */
public interface MobileNumberPortabilityMgmtResponsePortType extends Remote {

    public void portInResult(PortInResultRequest portInResultParam,
                             HeaderType MspHeader)
            throws RemoteException;

    public void portOutCreditResult(PortOutCreditResultRequest portOutCreditResultParam,
                                    HeaderType MspHeader)
            throws RemoteException;

}
