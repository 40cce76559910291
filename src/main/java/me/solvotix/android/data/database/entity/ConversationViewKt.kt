package me.solvotix.android.data.database.entity
