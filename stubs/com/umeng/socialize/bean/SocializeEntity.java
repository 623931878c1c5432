// Stands in for the Umeng share SDK's SocializeEntity, the share record handed to listeners.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
