package interceptor

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import token.TokenProviderImpl

/**
 * Sends the logged-in user's token in the "token" header of each call; calls made without a
 * token go out unchanged.
 */
class TokenInterceptor @Inject constructor(
    private val tokenProvider: TokenProviderImpl
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenProvider.getToken()
        val request = chain.request()
        if (token.isNullOrEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("token", token).build())
    }
}
