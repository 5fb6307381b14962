package weblogic.wsee.context;

/**
 * Stand-in for WebLogic's JAX-RPC client runtime: thrown when the calling thread has no
 * WebServiceContext.
 */
public class ContextNotFoundException extends Exception {
}
