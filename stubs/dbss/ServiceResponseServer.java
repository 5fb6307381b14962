package dbss;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import it.ixdevex.soa.mobilenumberportabilitymgmtresponse.x20150511.PortInResultRequestDocument;
import it.ixdevex.soa.mobilenumberportabilitymgmtresponse.x20150511.PortOutCreditResultRequestDocument;
import it.ixdevex.soa.soap.soapheader.MspHeaderDocument;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Node;

/**
 * Stand-in for the remote MobileNumberPortabilityMgmtResponse service, on localhost at the WSDL's
 * Http path. Arguments: port [user password].
 */
public class ServiceResponseServer {

    public static final String PATH = "/MobileNumberPortabilityMgmtResponse/serviceResponse";

    /**
     * The line of each valid call.
     */
    public final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    private final HttpServer server;
    private final String authorization;

    /**
     * Serves at port (0 for a free one); a user that is not null and its password are required.
     */
    public ServiceResponseServer(int port, String user, String password)
            throws IOException {
        this.authorization = user == null ? null : "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes());
        this.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        this.server.createContext(PATH, this::handle);
        this.server.start();
    }

    public static void main(String[] args)
            throws IOException {
        ServiceResponseServer server = new ServiceResponseServer(Integer.parseInt(args[0]),
                args.length > 2 ? args[1] : null, args.length > 2 ? args[2] : null);
        System.out.println("listening on " + server.getAddress());
    }

    public String getAddress() {
        return "http://localhost:" + this.server.getAddress().getPort() + PATH;
    }

    public void stop() {
        this.server.stop(0);
    }

    private void handle(HttpExchange exchange)
            throws IOException {
        try (exchange) {
            if (this.authorization != null && !this.authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.sendResponseHeaders(401, -1);
                return;
            }
            MimeHeaders headers = new MimeHeaders();
            headers.addHeader("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
            try {
                String call = this.read(MessageFactory.newInstance().createMessage(headers, exchange.getRequestBody()));
                this.received.add(call);
                System.out.println(call);
                exchange.sendResponseHeaders(202, -1);
            } catch (SOAPException | XmlException e) {
                SOAPMessage fault = MessageFactory.newInstance().createMessage();
                fault.getSOAPBody().addFault(new QName(SOAPConstants.URI_NS_SOAP_ENVELOPE, "Client"), e.getMessage());
                exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
                exchange.sendResponseHeaders(500, 0);
                fault.writeTo(exchange.getResponseBody());
            }
        } catch (SOAPException e) {
            throw new IOException(e);
        }
    }

    /**
     * The line for a valid call; an invalid one throws what is wrong.
     */
    private String read(SOAPMessage request)
            throws SOAPException, XmlException {
        Iterator headers = request.getSOAPHeader() == null ? Collections.emptyIterator()
                : request.getSOAPHeader().getChildElements(MspHeaderDocument.type.getDocumentElementName());
        if (!headers.hasNext()) {
            throw new XmlException("No MspHeader in the SOAP header");
        }
        String fields = fields(valid((Node) headers.next()));
        // Throws unless the body holds exactly one element.
        XmlObject body = valid(request.getSOAPBody().extractContentAsDocument());
        String operation = body instanceof PortInResultRequestDocument ? "portInResult"
                : body instanceof PortOutCreditResultRequestDocument ? "portOutCreditResult" : null;
        if (operation == null) {
            throw new XmlException("Unknown operation " + body.getDomNode().getFirstChild().getLocalName());
        }
        return operation + fields + fields(body);
    }

    /**
     * " name=value" for each field of a document's element.
     */
    private static String fields(XmlObject document) {
        String fields = "";
        XmlCursor field = document.newCursor();
        field.toFirstChild();
        for (boolean more = field.toFirstChild(); more; more = field.toNextSibling()) {
            fields += " " + field.getName().getLocalPart() + "=" + field.getTextValue();
        }
        return fields;
    }

    /**
     * Parses a DOM node with the schema types and validates it.
     */
    private static XmlObject valid(Node node)
            throws XmlException {
        XmlObject document = MspHeaderDocument.type.getTypeSystem().parse(node, null, null);
        List<XmlError> errors = new ArrayList<XmlError>();
        if (!document.validate(new XmlOptions().setErrorListener(errors))) {
            throw new XmlException("Invalid " + document.getDomNode().getFirstChild().getLocalName() + ": " + errors);
        }
        return document;
    }
}
