// Stand-in for the Umeng social SDK: what a service is asked for.
package com.umeng.socialize.controller;

public enum RequestType {
    SOCIAL, ANALYTICS
}
