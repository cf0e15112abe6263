package network;

/**
 * The singleton component's network module. Its bindings (Retrofit, OkHttp, the interceptors and
 * ApiService) are built by SwitchingProvider, ids 9 to 14.
 */
public final class NetworkModule {
}
