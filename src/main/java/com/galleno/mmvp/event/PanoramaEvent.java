/*
 * Adds nothing to its raw BaseMessageEvent parent except a distinct type.
 */
package com.galleno.mmvp.event;

public class PanoramaEvent extends BaseMessageEvent {

}
