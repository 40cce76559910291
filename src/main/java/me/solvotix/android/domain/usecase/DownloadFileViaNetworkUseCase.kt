/*
 * Downloads a URL with OkHttp and streams the response body into the given file, returning Success
 * or an Error holding a single DownloadFileError. The network call blocks on whatever dispatcher
 * the caller uses.
 */
package me.solvotix.android.domain.usecase

import java.io.File
import java.io.FileOutputStream
import me.solvotix.android.domain.model.ProxError
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadFileViaNetworkUseCase(
    private val okHttpClient: OkHttpClient,
) : UseCase<DownloadFileViaNetworkUseCase.Input, Output<Unit>>() {

    data class Input(val link: String, val outputFile: File)

    override suspend fun execute(input: Input): Output<Unit> {
        try {
            // Создаем запрос
            val request = Request.Builder()
                .url(input.link)
                .build()

            // Выполняем запрос
            val response: Response = okHttpClient.newCall(request).execute()

            response.use {
                val body = response.body

                // A non-2xx status or a missing body returns before the output file is opened, so
                // the file is never created in that case.
                if (response.code !in 200..299 || body == null) {
                    return Output.Error(listOf(ProxError.DownloadFileError))
                }

                val inputStream = body.byteStream()
                FileOutputStream(input.outputFile).use { outputStream ->
                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    // read returns -1 only at end of stream, so a zero-byte read writes nothing
                    // and the loop continues.
                    while (inputStream.read(buffer).also { bytesRead = it } >= 0) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                }

                return Output.Success(Unit)
            }

        } catch (e: Exception) {
            return Output.Error(listOf(ProxError.DownloadFileError))
        }
    }

    companion object
}
