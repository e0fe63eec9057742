package app.api

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileApi {

    /**
     * Streams the file found at the given absolute URL.
     */
    @GET
    @Streaming
    fun downloadFile(@Url fileUrl: String): Deferred<ResponseBody>

}
