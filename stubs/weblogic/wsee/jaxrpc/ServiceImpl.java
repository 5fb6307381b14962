package weblogic.wsee.jaxrpc;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.Iterator;

import javax.wsdl.Port;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.encoding.TypeMappingRegistry;
import javax.xml.rpc.handler.HandlerRegistry;

import weblogic.wsee.connection.transport.TransportInfo;
import weblogic.wsee.context.ContextNotFoundException;
import weblogic.wsee.context.WebServiceContext;
import weblogic.wsee.wsdl.WsdlPort;

/**
 * Stand-in for WebLogic's JAX-RPC client runtime: a service read from its WSDL with WSDL4J.
 */
public class ServiceImpl implements javax.xml.rpc.Service {

    /**
     * The context that the calling thread joined through context().
     */
    private static final ThreadLocal<WebServiceContext> THREAD_CONTEXT = new ThreadLocal<WebServiceContext>();

    /**
     * The credentials for the stubs of this service, or null.
     */
    protected TransportInfo transportInfo;

    private final URL wsdlLocation;
    private final javax.wsdl.Service service;
    private final WebServiceContext context = new WebServiceContext();

    /**
     * Reads the WSDL at wsdlURL, a classpath resource or a URL; internalDD is not read.
     */
    public ServiceImpl(String wsdlURL, QName serviceName, String internalDD, TransportInfo transportInfo)
            throws ServiceException {
        this.transportInfo = transportInfo;
        URL location = Thread.currentThread().getContextClassLoader().getResource(wsdlURL);
        try {
            this.wsdlLocation = location != null ? location : new URL(wsdlURL);
            WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
            reader.setFeature("javax.wsdl.verbose", false);
            this.service = reader.readWSDL(this.wsdlLocation.toString()).getService(serviceName);
        } catch (MalformedURLException | WSDLException e) {
            throw new ServiceException("Cannot read WSDL " + wsdlURL, e);
        }
        if (this.service == null) {
            throw new ServiceException("No service " + serviceName);
        }
    }

    protected WsdlPort _getPort(String portName)
            throws ServiceException {
        Port port = this.service.getPort(portName);
        if (port == null) {
            throw new ServiceException("No port " + portName);
        }
        return new WsdlPort(port);
    }

    /**
     * Returns this service's context and makes it the calling thread's.
     */
    public WebServiceContext context() {
        THREAD_CONTEXT.set(this.context);
        return this.context;
    }

    /**
     * Returns the calling thread's context, set by context().
     */
    public WebServiceContext joinContext()
            throws ContextNotFoundException {
        WebServiceContext joined = THREAD_CONTEXT.get();
        if (joined == null) {
            throw new ContextNotFoundException();
        }
        return joined;
    }

    public QName getServiceName() {
        return this.service.getQName();
    }

    public URL getWSDLDocumentLocation() {
        return this.wsdlLocation;
    }

    /**
     * Throws UnsupportedOperationException, where a JAX-RPC Service returns a generated stub or a
     * dynamic proxy for the port; the other getPort, getPorts, getCalls and createCall methods
     * below likewise throw here instead of returning what they name.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) {
        throw new UnsupportedOperationException();
    }

    public Remote getPort(Class serviceEndpointInterface) {
        throw new UnsupportedOperationException();
    }

    public Iterator getPorts() {
        throw new UnsupportedOperationException();
    }

    public Call[] getCalls(QName portName) {
        throw new UnsupportedOperationException();
    }

    public Call createCall(QName portName) {
        throw new UnsupportedOperationException();
    }

    public Call createCall(QName portName, QName operationName) {
        throw new UnsupportedOperationException();
    }

    public Call createCall(QName portName, String operationName) {
        throw new UnsupportedOperationException();
    }

    public Call createCall() {
        throw new UnsupportedOperationException();
    }

    public TypeMappingRegistry getTypeMappingRegistry() {
        throw new UnsupportedOperationException();
    }

    public HandlerRegistry getHandlerRegistry() {
        throw new UnsupportedOperationException();
    }
}
