/*
 * Implements the service. The constructors give it a WSDL location, the service QName and a
 * descriptor resource path. Each endpoint getter builds one stub for its port the first time it
 * runs and caches it in a field. Credentials passed to any overload become an HttpTransportInfo
 * stored in the single inherited transportInfo, which all three ports share. Each plain getter
 * copies that transportInfo onto its stub as a property on every call, so a stub fetched earlier
 * only picks up new credentials when its getter is called again.
 */
package it.zentera.mnp.ws.dbss.client;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

import weblogic.wsee.connection.transport.TransportInfo;
import weblogic.wsee.connection.transport.http.HttpTransportInfo;
import weblogic.wsee.jaxrpc.ServiceImpl;

/**
 * Resource:WebService
 */
public class ServiceResponse_Impl extends ServiceImpl implements ServiceResponse {

    /**
     * Cached stubs, one per endpoint; each is null until its getter first runs, then reused for
     * the life of this service object.
     */
    MobileNumberPortabilityMgmtResponsePortType httpsMEndpointPort;
    MobileNumberPortabilityMgmtResponsePortType httpsEndpointPort;
    MobileNumberPortabilityMgmtResponsePortType httpEndpointPort;

    public ServiceResponse_Impl()
            throws ServiceException {
        // The default WSDL location is a relative resource path, and no transport settings are
        // given.
        this("it/zentera/mnp/ws/dbss/client/ServiceResponse_saved_wsdl.wsdl");
    }

    public ServiceResponse_Impl(String wsdlURL)
            throws ServiceException {
        this(wsdlURL, null);
    }

    public ServiceResponse_Impl(String wsdlURL,
                                TransportInfo transportInfo)
            throws ServiceException {
        // The QName names the service element in the WSDL; the descriptor path and any transport
        // settings go to ServiceImpl.
        super(wsdlURL, new QName("http://ixdevex.it/SOA/MobileNumberPortabilityMgmtResponse-v1/service-b", "serviceResponse"), "it/zentera/mnp/ws/dbss/client/ServiceResponse_internaldd.xml", transportInfo);
    }

    public MobileNumberPortabilityMgmtResponsePortType getMobileNumberPortabilityMgmtResponseHttpsMEndpoint()
            throws ServiceException {
        // Lazy creation: the stub is built from the named WSDL port once, and later calls return
        // the same object.
        if (this.httpsMEndpointPort == null) {
            this.httpsMEndpointPort = new MobileNumberPortabilityMgmtResponsePortType_Stub(_getPort("MobileNumberPortabilityMgmtResponseHttpsMEndpoint"), this);
        }
        // Runs on every call, not only when the stub is created, so the latest stored
        // HttpTransportInfo replaces the property on the cached stub; a TransportInfo of another
        // type is not set here.
        if (this.transportInfo != null && this.transportInfo instanceof HttpTransportInfo) {
            ((Stub) this.httpsMEndpointPort)._setProperty("weblogic.wsee.connection.transportinfo", this.transportInfo);
        }
        return this.httpsMEndpointPort;
    }

    public MobileNumberPortabilityMgmtResponsePortType getMobileNumberPortabilityMgmtResponseHttpsMEndpoint(String username,
                                                                                                            String password)
            throws ServiceException {
        // Both values are required; if either is null, the stored transportInfo stays as it was,
        // so earlier credentials, possibly set through another endpoint's overload, still apply.
        if (username != null && password != null) {
            HttpTransportInfo transportInfo = new HttpTransportInfo();
            // String.getBytes() encodes with the platform default charset, so the bytes sent for
            // non-ASCII credentials depend on the JVM's setting.
            transportInfo.setUsername(username.getBytes());
            transportInfo.setPassword(password.getBytes());
            // This replaces the shared transportInfo, so the new credentials also reach the Https
            // and Http stubs the next time their getters are called.
            this.transportInfo = transportInfo;
        }
        // Delegating keeps stub creation and the property copy in the plain getter.
        return this.getMobileNumberPortabilityMgmtResponseHttpsMEndpoint();
    }

    public MobileNumberPortabilityMgmtResponsePortType getMobileNumberPortabilityMgmtResponseHttpsMEndpoint(byte[] username,
                                                                                                            byte[] password)
            throws ServiceException {
        // The byte arrays are passed on as given, and the same null rule applies.
        if (username != null && password != null) {
            HttpTransportInfo transportInfo = new HttpTransportInfo();
            transportInfo.setUsername(username);
            transportInfo.setPassword(password);
            this.transportInfo = transportInfo;
        }
        return this.getMobileNumberPortabilityMgmtResponseHttpsMEndpoint();
    }

    public MobileNumberPortabilityMgmtResponsePortType getMobileNumberPortabilityMgmtResponseHttpsEndpoint()
            throws ServiceException {
        if (this.httpsEndpointPort == null) {
            // Same lazy pattern for the Https port, cached separately from the HttpsM stub.
            this.httpsEndpointPort = new MobileNumberPortabilityMgmtResponsePortType_Stub(_getPort("MobileNumberPortabilityMgmtResponseHttpsEndpoint"), this);
        }
        if (this.transportInfo != null && this.transportInfo instanceof HttpTransportInfo) {
            ((Stub) this.httpsEndpointPort)._setProperty("weblogic.wsee.connection.transportinfo", this.transportInfo);
        }
        return this.httpsEndpointPort;
    }

    public MobileNumberPortabilityMgmtResponsePortType getMobileNumberPortabilityMgmtResponseHttpsEndpoint(String username,
                                                                                                           String password)
            throws ServiceException {
        // Handles credentials the same way as the HttpsM overload, and they are shared with the
        // other endpoints.
        if (username != null && password != null) {
            HttpTransportInfo transportInfo = new HttpTransportInfo();
            transportInfo.setUsername(username.getBytes());
            transportInfo.setPassword(password.getBytes());
            this.transportInfo = transportInfo;
        }
        return this.getMobileNumberPortabilityMgmtResponseHttpsEndpoint();
    }

    public MobileNumberPortabilityMgmtResponsePortType getMobileNumberPortabilityMgmtResponseHttpsEndpoint(byte[] username,
                                                                                                           byte[] password)
            throws ServiceException {
        // As above, the stored credentials change only when both arrays are non-null.
        if (username != null && password != null) {
            HttpTransportInfo transportInfo = new HttpTransportInfo();
            transportInfo.setUsername(username);
            transportInfo.setPassword(password);
            this.transportInfo = transportInfo;
        }
        return this.getMobileNumberPortabilityMgmtResponseHttpsEndpoint();
    }

    public MobileNumberPortabilityMgmtResponsePortType getMobileNumberPortabilityMgmtResponseHttpEndpoint()
            throws ServiceException {
        if (this.httpEndpointPort == null) {
            // The Http port stub is built once and cached in its own field.
            this.httpEndpointPort = new MobileNumberPortabilityMgmtResponsePortType_Stub(_getPort("MobileNumberPortabilityMgmtResponseHttpEndpoint"), this);
        }
        if (this.transportInfo != null && this.transportInfo instanceof HttpTransportInfo) {
            ((Stub) this.httpEndpointPort)._setProperty("weblogic.wsee.connection.transportinfo", this.transportInfo);
        }
        return this.httpEndpointPort;
    }

    public MobileNumberPortabilityMgmtResponsePortType getMobileNumberPortabilityMgmtResponseHttpEndpoint(String username,
                                                                                                          String password)
            throws ServiceException {
        // Storing credentials here also affects both HTTPS stubs on their next getter call.
        if (username != null && password != null) {
            HttpTransportInfo transportInfo = new HttpTransportInfo();
            transportInfo.setUsername(username.getBytes());
            transportInfo.setPassword(password.getBytes());
            this.transportInfo = transportInfo;
        }
        return this.getMobileNumberPortabilityMgmtResponseHttpEndpoint();
    }

    public MobileNumberPortabilityMgmtResponsePortType getMobileNumberPortabilityMgmtResponseHttpEndpoint(byte[] username,
                                                                                                          byte[] password)
            throws ServiceException {
        // Null in either array leaves the previous credentials in force.
        if (username != null && password != null) {
            HttpTransportInfo transportInfo = new HttpTransportInfo();
            transportInfo.setUsername(username);
            transportInfo.setPassword(password);
            this.transportInfo = transportInfo;
        }
        return this.getMobileNumberPortabilityMgmtResponseHttpEndpoint();
    }

}
