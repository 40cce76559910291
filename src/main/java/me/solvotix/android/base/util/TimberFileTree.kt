/*
 * A Timber tree that appends formatted log lines to rotating files through a java.util.logging
 * FileHandler. Setup in init creates the directory and handler; if anything throws, initialized
 * stays false and log drops every message. isLoggable filters by the level and switch held in
 * InMemoryLogLevelStorage, log builds each line on the IO dispatcher and hands it to the logger,
 * and MessageFormatter writes that line verbatim.
 */
package me.solvotix.android.base.util

import android.util.Log
import java.io.File
import java.io.Flushable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Tree for Timber library that prints log messages to specified [logsDirectory] providing
 * file rotation: each next portion of logs are stored in new file and older files are deleted
 */
class TimberFileTree(
    logsDirectory: File,
    private val memoryLogLevelStorage: InMemoryLogLevelStorage
) : Timber.DebugTree(), Flushable {

    /**
     * SimpleDateFormat is not thread-safe and several log coroutines can run at once on the IO
     * dispatcher, so each use locks on it.
     */
    private val dateFormat = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)

    /**
     * Logger's constructor is protected, hence the anonymous subclass.
     */
    private val logger = object : Logger("FileLogger", null) {}
    private lateinit var fileHandler: FileHandler

    private var initialized = false

    init {
        try {
            if (!logsDirectory.exists()) {
                logsDirectory.mkdirs()
            }
            // "%g" is replaced by the generation number, 0 to 2; when a file reaches the size
            // limit the files rotate, 0.txt being the newest and the oldest being deleted.
            fileHandler = FileHandler("${logsDirectory.absolutePath}/%g.txt", MAX_LOG_FILE_SIZE, LOG_FILES_COUNT).apply {
                formatter = MessageFormatter
            }

            // The lowest mapped level, so every Android priority reaches the handler; real
            // filtering happens in isLoggable.
            logger.level = toLogLevel(Log.VERBOSE)

            logger.addHandler(fileHandler)
            initialized = true
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun toLogLevel(level: Int) = when (level) {
        Log.VERBOSE -> Level.FINER
        Log.DEBUG -> Level.FINE
        Log.INFO -> Level.INFO
        Log.WARN -> Level.WARNING
        Log.ERROR, Log.ASSERT -> Level.SEVERE
        else -> Level.OFF
    }

    /**
     * Produces tags such as "[L:42] [M:load] [C:Repo]" from the caller's stack frame.
     */
    override fun createStackElementTag(element: StackTraceElement): String? {
        return String.format(
            "[L:%s] [M:%s] [C:%s]",
            element.lineNumber,
            element.methodName,
            super.createStackElementTag(element)
        )
    }

    override fun flush() {
        fileHandler.flush()
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // Android priorities rise from VERBOSE to ASSERT, so a stored level of WARN lets WARN,
        // ERROR and ASSERT through, provided logging is enabled.
        return priority >= memoryLogLevelStorage.logLevel && memoryLogLevelStorage.isLogEnabled()
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!initialized) {
            return
        }

        // The timestamp is taken when the coroutine runs, not when log was called.
        GlobalScope.launch(Dispatchers.IO) {
            val currentTime = synchronized(dateFormat) { dateFormat.format(System.currentTimeMillis()) }
            val levelChar = when (priority) {
                Log.VERBOSE -> "V"
                Log.DEBUG -> "D"
                Log.INFO -> "I"
                Log.WARN -> "W"
                Log.ERROR -> "E"
                Log.ASSERT -> "A"
                else -> "?"
            }

            // Example line: the time, then "W [L:42] [M:load] [C:Repo] : timeout", ending in a
            // newline because the formatter adds none.
            val logMessage = "$currentTime $levelChar $tag : $message\n"

            logger.log(toLogLevel(priority), logMessage)
        }
    }

    private object MessageFormatter : Formatter() {

        override fun format(record: LogRecord): String {
            return record.message
        }
    }

    companion object {
        /**
         * 5 × 1024 × 1024 = 5,242,880 bytes per file; with three files, at most about 15 MiB is
         * kept.
         */
        private const val MAX_LOG_FILE_SIZE = 5 * 1024 * 1024
        private const val LOG_FILES_COUNT = 3
    }
}
