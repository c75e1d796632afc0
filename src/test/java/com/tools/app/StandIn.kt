/*
 * Binds a StubServer on a free port to the ocr.base.url and report.base.url system properties, so
 * tests start and stop both together.
 */
package com.tools.app

import stub.StubServer

/**
 * Starts the stand-in server on a free port and points both base-URL settings at it. Call it
 * before the application is created: App.onCreate reads report.base.url.
 */
fun startStandIn(): StubServer = StubServer.start(0).also {
    // The OCR URL ends with a slash, as Retrofit base URLs must. The report URL has none, since
    // the SDK appends its own paths.
    System.setProperty("ocr.base.url", "http://localhost:${it.port()}/")
    System.setProperty("report.base.url", "http://localhost:${it.port()}")
}

/** Stops the stand-in server and clears the settings that startStandIn set. */
fun StubServer.stopStandIn() {
    stop()
    System.clearProperty("ocr.base.url")
    System.clearProperty("report.base.url")
}
