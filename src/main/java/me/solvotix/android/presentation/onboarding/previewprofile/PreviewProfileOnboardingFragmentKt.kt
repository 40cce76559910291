package me.solvotix.android.presentation.onboarding.previewprofile
