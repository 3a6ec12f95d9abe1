// Host stand-in: protocol models of quick documentation: the backend opens a session for an editor offset and answers links.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import java.util.WeakHashMap

data class TextControlId(val id: String)

class SessionRequest(val editorId: TextControlId, val offset: Int)

class QuickDocElementInfo(val descriptionHtml: String?)

class QuickDocSession(val initialInfo: QuickDocElementInfo) {
  val fetchInfoByLink = RdCall<String, QuickDocElementInfo>()
}

class QuickDocHostModel {
  val startQuickDocSession = RdCall<SessionRequest, QuickDocSession>()
}

/** The protocol root model of a project. */
class Solution

private val quickDocModels = WeakHashMap<Solution, QuickDocHostModel>()

val Solution.quickDocHostModel: QuickDocHostModel
  get() = synchronized(quickDocModels) { quickDocModels.getOrPut(this) { QuickDocHostModel() } }
