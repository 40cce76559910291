package flowutils

import kotlinx.coroutines.flow.FlowCollector

/**
 * The body a flow { } builder runs: hands the collector block on unchanged.
 */
fun <T> flowBody(block: suspend FlowCollector<T>.() -> Unit): suspend FlowCollector<T>.() -> Unit = block
