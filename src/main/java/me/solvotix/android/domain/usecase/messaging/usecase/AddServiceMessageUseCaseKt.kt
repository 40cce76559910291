package me.solvotix.android.domain.usecase.messaging.usecase
