package me.solvotix.android.presentation.zalnenia.headline

/** The backup PIN listener under the name the click dispatchers use: a correct PIN starts the backup. */
typealias InitBackupViewListener = BackupPinCodeListener
