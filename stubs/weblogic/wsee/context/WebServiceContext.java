package weblogic.wsee.context;

/**
 * Stand-in for WebLogic's JAX-RPC client runtime: the request/response context of a service,
 * which a thread joins through the service.
 */
public class WebServiceContext {
}
