/*
 * Fieldless marker event: its arrival alone is the signal.
 */
package com.norrolio.youyibao.event;

public class ObtainCardEvent {
}
