/*
 * Checks that the licence dialog's parts, each built through LicenceDialogJoins, fail with a
 * LinkageError traced to the initialisation of the named class. Several parts take a fresh t()
 * instance. The name is matched in any message or stack frame along the cause chain.
 */
package com.jetbrains.thinclient.start

import com.intellij.ide.w.w.t
import org.junit.jupiter.api.Test

class LicenceDialogJoinsTest {
  @Test
  fun `the licence dialog handler stops at class init on its emptied string table`() {
    assertStopsAtClassInit(LicenceDialogJoins.dialogHandler(t()), "com.intellij.ide.w.w.pp")
  }

  @Test
  fun `the licence presenter stops at class init on its emptied string table`() {
    assertStopsAtClassInit(LicenceDialogJoins.presenter(t()), "com.intellij.ide.w.w.pI")
  }

  @Test
  fun `the licence operations stop at class init on their emptied string table`() {
    assertStopsAtClassInit(LicenceDialogJoins.operations(t()), "com.intellij.ide.w.w.pZ")
  }

  @Test
  fun `the items step stops at class init on its emptied string table`() {
    assertStopsAtClassInit(LicenceDialogJoins.itemsStep(), "com.intellij.ide.w.w.p.d")
  }

  @Test
  fun `the sharing step stops at class init on its emptied string table`() {
    assertStopsAtClassInit(LicenceDialogJoins.sharingStep(), "com.intellij.ide.w.w.p.z")
  }

  @Test
  fun `the dialog controller is not created, the licensing statistics it needs stop at class init`() {
    // The expected class is the statistics class, not the controller's own, so the test passes
    // when that class's initialisation fails first.
    assertStopsAtClassInit(LicenceDialogJoins.controller(t()), "com.intellij.ide.w.S.E")
  }

  @Test
  fun `the page model stops at class init on its emptied string table`() {
    assertStopsAtClassInit(LicenceDialogJoins.pageModel(), "com.intellij.ide.w.w.w.p.p")
  }
}
