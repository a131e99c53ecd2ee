package app.location;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 版本服务接口.
 */
public interface VersionedService extends IInterface {
    /**
     * 获取版本号.
     *
     * @return 版本号.
     * @throws RemoteException 异常.
     */
    int getVersion() throws RemoteException;

    /**
     * 获取Wrapper.
     *
     * @return ObjectWrapper 实例.
     */
    ObjectWrapper getCertData() throws RemoteException;
}
