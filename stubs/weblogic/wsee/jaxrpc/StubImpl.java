package weblogic.wsee.jaxrpc;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.wsdl.BindingOperation;
import javax.wsdl.Part;
import javax.wsdl.extensions.soap.SOAPHeader;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;
import javax.xml.rpc.soap.SOAPFaultException;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;

import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import weblogic.wsee.connection.transport.http.HttpTransportInfo;
import weblogic.wsee.wsdl.WsdlPort;

/**
 * Stand-in for WebLogic's JAX-RPC client runtime: a stub of one WSDL port, which posts
 * document/literal SOAP messages with SAAJ.
 */
public class StubImpl implements Stub {

    private final WsdlPort port;
    private final HashMap<String, Object> properties = new HashMap<String, Object>();

    public StubImpl(WsdlPort port, Class endpointInterface, ServiceImpl service)
            throws ServiceException {
        this.port = port;
    }

    /**
     * Any name and value are stored as given, and _getProperty gives null for an unknown name,
     * unlike the JAX-RPC Stub contract, under which an unsupported property name or an invalid
     * value throws JAXRPCException.
     */
    public void _setProperty(String name, Object value) {
        this.properties.put(name, value);
    }

    public Object _getProperty(String name) {
        return this.properties.get(name);
    }

    public Iterator _getPropertyNames() {
        return this.properties.keySet().iterator();
    }

    public String _getPortName() {
        return this.port.getName();
    }

    /**
     * The properties set on this stub, as a serializable copy.
     */
    protected HashMap<String, Object> _getUserProperties() {
        return new HashMap<String, Object>(this.properties);
    }

    /**
     * Sends each XmlObject argument as its input part's element, in the SOAP Header or Body as the
     * binding says; a fault in the reply is thrown as SOAPFaultException, a transport failure as
     * JAXRPCException.
     */
    protected Object _invoke(String operation, Object[] args) {
        BindingOperation bindingOperation = this.port.getBinding().getBindingOperation(operation, null, null);
        List<String> headerParts = new ArrayList<String>();
        for (Object element : bindingOperation.getBindingInput().getExtensibilityElements()) {
            if (element instanceof SOAPHeader) {
                headerParts.add(((SOAPHeader) element).getPart());
            }
        }
        List parts = bindingOperation.getOperation().getInput().getMessage().getOrderedParts(null);
        try {
            SOAPMessage request = MessageFactory.newInstance().createMessage();
            for (int i = 0; i < args.length; i++) {
                if (args[i] instanceof XmlObject) {
                    Part part = (Part) parts.get(i);
                    // A fragment or a document holding the part's element.
                    Node element = ((XmlObject) args[i]).newDomNode(new XmlOptions().setSaveSyntheticDocumentElement(part.getElementName()));
                    if (element instanceof Document) {
                        element = ((Document) element).getDocumentElement();
                    }
                    SOAPElement parent = headerParts.contains(part.getName()) ? request.getSOAPHeader() : request.getSOAPBody();
                    parent.appendChild(parent.getOwnerDocument().importNode(element, true));
                }
            }
            Object transportInfo = this._getProperty("weblogic.wsee.connection.transportinfo");
            HttpTransportInfo http = transportInfo instanceof HttpTransportInfo ? (HttpTransportInfo) transportInfo : null;
            if (http != null && http.getUsername() != null && http.getPassword() != null) {
                ByteArrayOutputStream credentials = new ByteArrayOutputStream();
                credentials.writeBytes(http.getUsername());
                credentials.write(':');
                credentials.writeBytes(http.getPassword());
                request.getMimeHeaders().setHeader("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.toByteArray()));
            }
            String address = (String) this._getProperty(ENDPOINT_ADDRESS_PROPERTY);
            SOAPMessage reply = SOAPConnectionFactory.newInstance().createConnection().call(request, address != null ? address : this.port.getAddress());
            if (reply != null && reply.getSOAPBody().hasFault()) {
                SOAPFault fault = reply.getSOAPBody().getFault();
                throw new SOAPFaultException(fault.getFaultCodeAsQName(), fault.getFaultString(), fault.getFaultActor(), fault.getDetail());
            }
            return null;
        } catch (SOAPException e) {
            throw new JAXRPCException(e);
        }
    }

    protected String _soapFault2String(SOAPFaultException e) {
        return "SOAP fault " + e.getFaultCode() + ": " + e.getFaultString();
    }
}
