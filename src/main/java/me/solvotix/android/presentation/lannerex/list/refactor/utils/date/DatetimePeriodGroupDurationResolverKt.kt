package me.solvotix.android.presentation.lannerex.list.refactor.utils.date
