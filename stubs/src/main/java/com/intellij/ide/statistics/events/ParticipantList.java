// Host stand-in: an event field of the usage statistics listing the session's participants.
package com.intellij.ide.statistics.events;

public interface ParticipantList {
}
