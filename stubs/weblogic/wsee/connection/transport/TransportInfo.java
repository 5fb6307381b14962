package weblogic.wsee.connection.transport;

import java.io.Serializable;

/**
 * Stand-in for WebLogic's JAX-RPC client runtime: how a stub reaches its endpoint. Serializable
 * because it travels in a stub's user properties.
 */
public interface TransportInfo extends Serializable {
}
