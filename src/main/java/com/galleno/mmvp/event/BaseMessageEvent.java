/*
 * Base event holding a response typed by T, a result string and a success flag.
 */
package com.galleno.mmvp.event;

import com.galleno.net.net.DataResponse;

public class BaseMessageEvent<T> {

    public DataResponse<T> response;
    public String result;
    public boolean success;

}
