package com.github.cyvirel.utils.service

import app.selnodex.CallbackDispatcher
import com.google.firebase.messaging.FirebaseMessagingService
import java.util.concurrent.CopyOnWriteArrayList

/** The messaging handlers that the app's features add; one per service class. */
object MessagingServiceRegistry {
    @JvmField
    val services: MutableList<FirebaseMessagingService> = CopyOnWriteArrayList()

    /** Adds [service] unless a handler of its class is already there. */
    @JvmStatic
    fun add(service: FirebaseMessagingService) {
        if (services.none { CallbackDispatcher(service, 7).invoke(it) as Boolean }) services.add(service)
    }

    /** True when both are handlers of the same class. */
    @JvmStatic
    fun matchesService(service: FirebaseMessagingService, other: FirebaseMessagingService): Boolean =
        service.javaClass == other.javaClass
}
