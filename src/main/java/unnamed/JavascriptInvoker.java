/*
 * Calls a named function in a JavaScript engine asynchronously. execute acquires an engine,
 * returns a ResultFuture at once, and lets the engine run invokeJavascript when ready or a failure
 * handler otherwise. invokeJavascript registers a JsResponseCallback under a fresh random id in
 * JsCallbacks.pending. It then sends a payload of that id and the serialized arguments to
 * interfaceName, so a response can be matched to its call by id.
 */
package unnamed;

import java.util.UUID;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONObject;

@ParametersAreNonnullByDefault
public final class JavascriptInvoker implements AsyncJsFunction {
    public final EngineProvider webViewFactory;
    public final String interfaceName;

    public final CallbackHandler callbackHandler;

    public final JsonConverter serializer;

    public JavascriptInvoker(EngineProvider webViewFactory, String interfaceName, JsonConverter serializer,
                             CallbackHandler callbackHandler) {
        this.webViewFactory = webViewFactory;
        this.interfaceName = interfaceName;
        this.serializer = serializer;
        this.callbackHandler = callbackHandler;
    }

    @Override
    public final PendingResult execute(Object obj) {
        final ResultFuture result = new ResultFuture();
        final EngineReference webView = webViewFactory.acquire(null);
        webView.whenReady(new InvokeOnReady(this, webView, obj, result), new InvokeOnFailure(this, result, webView));
        return result;
    }

    @Override
    public final PendingResult call(Object obj) throws Exception {
        return execute(obj);
    }

    public static void invokeJavascript(JavascriptInvoker controller, EngineReference webView, ListenerRegistry registry, Object obj, ResultFuture result) {
        try {
            AdsRuntime.ensureInitialized();
            String callbackId = UUID.randomUUID().toString();
            JsCallbacks.pending.register(callbackId, new JsResponseCallback(controller, webView, result));
            JSONObject payload = new JSONObject();
            payload.put("id", callbackId);
            payload.put("args", controller.serializer.toJson(obj));
            registry.invokeFunction(controller.interfaceName, payload);
        } catch (Exception error) {
            try {
                result.setException(error);
                AdsErrorLog.error("Unable to invokeJavascript", error);
            } finally {
                webView.release();
            }
        }
    }

    public static CallbackHandler getCallbackHandler(JavascriptInvoker controller) {
        return controller.callbackHandler;
    }
}
