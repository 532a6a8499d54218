// Stand-in for the Bafenyi app SDK (no public artifact): the enums its calls take and report.
package com.bafenyi.zh.bafenyilib.util;

public class Enum {
    public enum UrlType { UrlTypeUserAgreement, UrlTypePrivacy, UrlTypeMoreApp, UrlTypeFeedBack }

    public enum ShowActiveWindowType { ShowActiveWindowTypeScore, ShowActiveWindowTypeShare }

    public enum ShowUpdateType { ShowUpdateTypeNone, ShowUpdateTypeForceUpdate }
}
