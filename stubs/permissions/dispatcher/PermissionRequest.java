// Stand-in for the PermissionsDispatcher 2/3 runtime (permissions.dispatcher): a pending permission request.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
