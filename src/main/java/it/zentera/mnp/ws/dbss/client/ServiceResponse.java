/*
 * Service contract that hands out the port interface through three endpoints, HttpsM, Https and
 * Http, and gives access to the WebServiceContext. Each endpoint has a plain getter plus two
 * overloads that take a username and password, as Strings or as byte arrays. In
 * ServiceResponse_Impl those overloads record the credentials and then delegate to the plain
 * getter. The same stub object is returned on repeated calls.
 */
package it.zentera.mnp.ws.dbss.client;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

import weblogic.wsee.context.ContextNotFoundException;
import weblogic.wsee.context.WebServiceContext;

/**
 * Resource:WebService
 */
public interface ServiceResponse extends Service {

    /**
     * Get the request/response context
     */
    public WebServiceContext context();

    /**
     * Get the request/response context associated with the thread
     */
    public WebServiceContext joinContext()
            throws ContextNotFoundException;

    /**
     * Returns the port bound to the HttpsM endpoint, carrying any credentials stored earlier.
     */
    public MobileNumberPortabilityMgmtResponsePortType getMobileNumberPortabilityMgmtResponseHttpsMEndpoint()
            throws ServiceException;

    /**
     * If either argument is null, nothing new is stored and the port keeps whatever credentials
     * were set before.
     */
    public MobileNumberPortabilityMgmtResponsePortType getMobileNumberPortabilityMgmtResponseHttpsMEndpoint(String username,
                                                                                                            String password)
            throws ServiceException;

    /**
     * Byte-array variant; the arrays are stored without any charset conversion.
     */
    public MobileNumberPortabilityMgmtResponsePortType getMobileNumberPortabilityMgmtResponseHttpsMEndpoint(byte[] username,
                                                                                                            byte[] password)
            throws ServiceException;

    /**
     * Https endpoint, with the same three-overload pattern and credential rules as HttpsM.
     */
    public MobileNumberPortabilityMgmtResponsePortType getMobileNumberPortabilityMgmtResponseHttpsEndpoint()
            throws ServiceException;

    public MobileNumberPortabilityMgmtResponsePortType getMobileNumberPortabilityMgmtResponseHttpsEndpoint(String username,
                                                                                                           String password)
            throws ServiceException;

    public MobileNumberPortabilityMgmtResponsePortType getMobileNumberPortabilityMgmtResponseHttpsEndpoint(byte[] username,
                                                                                                           byte[] password)
            throws ServiceException;

    /**
     * Http endpoint, again with the same three overloads and the same null rules.
     */
    public MobileNumberPortabilityMgmtResponsePortType getMobileNumberPortabilityMgmtResponseHttpEndpoint()
            throws ServiceException;

    public MobileNumberPortabilityMgmtResponsePortType getMobileNumberPortabilityMgmtResponseHttpEndpoint(String username,
                                                                                                          String password)
            throws ServiceException;

    public MobileNumberPortabilityMgmtResponsePortType getMobileNumberPortabilityMgmtResponseHttpEndpoint(byte[] username,
                                                                                                          byte[] password)
            throws ServiceException;

}
