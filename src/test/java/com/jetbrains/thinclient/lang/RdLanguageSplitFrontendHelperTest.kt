/*
 * Checks that collectAllModulesInfo fails with ExceptionInInitializerError on first use of
 * RdLanguageSplitFrontendHelper.
 */
package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class RdLanguageSplitFrontendHelperTest {
  @Test
  fun `the language split helper fails at class init on its emptied string table`() {
    // A minimal descriptor with a single parser definition extension is enough, since the failure
    // is raised during class initialisation.
    val plugin = object : IdeaPluginDescriptor {
      override fun getPluginId() = "lang"
      override fun getExtensions() = mapOf("lang.parserDefinition" to listOf("LangParserDefinition"))
    }
    assertThrows(ExceptionInInitializerError::class.java) { runBlocking { RdLanguageSplitFrontendHelper.collectAllModulesInfo(plugin, "lang") } }
  }
}
