package me.solvotix.android.presentation.permissions
