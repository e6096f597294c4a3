package com.tortedex.sevendayslovers.bean;

/**
 * Answer of mine_invite_code; no field is read by the app.
 */
public class MineInviteCode {

}
