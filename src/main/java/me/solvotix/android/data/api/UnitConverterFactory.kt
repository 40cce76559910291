package me.solvotix.android.data.api

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Lets Retrofit calls declared with a Unit body accept an empty response; every other type is
 * left to the next converter.
 */
object UnitConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == Unit::class.java) Converter<ResponseBody, Unit> { it.close() } else null
}
