/*
 * Base for sign-in API tasks: each subclass is bound to the sign-in API and the given connector.
 */
package app.location;

abstract class BaseSignInOperation extends ResultTask.ApiTask {
    public BaseSignInOperation(ApiConnector apiConnector) {
        super(SignInLauncher.API, apiConnector);
    }
}
