package com.example.tiktok.activities

import kotlinx.coroutines.flow.FlowCollector

// Discards every value; collecting keeps the combined purchase flow running.
object IgnoringCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
    }
}
