package com.oplus.games.explore.remote

import org.junit.rules.ExternalResource
import org.junit.rules.TemporaryFolder
import org.junit.runner.Description
import org.junit.runners.model.Statement
import java.io.File

/**
 * The stand-in server ([StandInFixture]) on a temporary copy of [paths] (folders or files) of
 * standin-data/, made before each test and dropped after it.
 */
class StandInRule(private vararg val paths: String) : ExternalResource() {

    private val tmp = TemporaryFolder()
    lateinit var server: StandInFixture

    override fun apply(base: Statement, description: Description): Statement =
        tmp.apply(super.apply(base, description), description)

    override fun before() {
        val data = tmp.newFolder("data")
        paths.forEach { File("standin-data", it).copyRecursively(File(data, it)) }
        server = StandInFixture(data)
    }
}
