package weblogic.wsee.tools.clientgen.stubgen;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Map;

import javax.xml.rpc.Stub;

/**
 * Stand-in for WebLogic's JAX-RPC client runtime: what a generated stub serializes as. Reading it
 * back rebuilds a working stub for the same port with the same user properties.
 */
public class StubSerialWrapper implements Serializable {

    private final String serviceName;
    private final String portName;
    private final Map<String, Object> userProperties;

    public StubSerialWrapper(String serviceName, String portName, Map<String, Object> userProperties) {
        this.serviceName = serviceName;
        this.portName = portName;
        this.userProperties = userProperties;
    }

    /**
     * Creates serviceName + "_Impl" with its no-argument constructor, takes the stub from its
     * getter "get" + portName and sets the user properties on it again.
     */
    private Object readResolve()
            throws ObjectStreamException {
        try {
            Object service = Class.forName(this.serviceName + "_Impl").getConstructor().newInstance();
            Stub stub = (Stub) service.getClass().getMethod("get" + this.portName).invoke(service);
            this.userProperties.forEach(stub::_setProperty);
            return stub;
        } catch (ReflectiveOperationException e) {
            throw new InvalidObjectException("Cannot rebuild the stub for port " + this.portName + ": " + e);
        }
    }
}
