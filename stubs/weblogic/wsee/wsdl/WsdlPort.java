package weblogic.wsee.wsdl;

import java.util.List;

import javax.wsdl.Binding;
import javax.wsdl.Port;
import javax.wsdl.extensions.soap.SOAPAddress;

/**
 * Stand-in for WebLogic's JAX-RPC client runtime: one port of a WSDL service, with its name, its
 * soap:address and its binding.
 */
public class WsdlPort {

    private final Port port;

    public WsdlPort(Port port) {
        this.port = port;
    }

    public String getName() {
        return this.port.getName();
    }

    /**
     * The location of the port's soap:address, or null when it has none.
     */
    public String getAddress() {
        for (Object element : (List) this.port.getExtensibilityElements()) {
            if (element instanceof SOAPAddress) {
                return ((SOAPAddress) element).getLocationURI();
            }
        }
        return null;
    }

    public Binding getBinding() {
        return this.port.getBinding();
    }
}
