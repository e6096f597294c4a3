/*
 * An OkHttp Dns that ignores the requested name apart from a null check and returns the resolved
 * addresses of one fixed host, IPv4 first; every error becomes UnknownHostException.
 */
package com.tortedex.sevendayslovers.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class MyDnsWechat implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname = null");
        }
        try {
            List<InetAddress> inetAddressList = new ArrayList<>();
            InetAddress[] inetAddresses = InetAddress.getAllByName("api.weixin.qq.com");
            for (InetAddress inetAddress : inetAddresses) {
                if (inetAddress instanceof Inet4Address) {
                    // Inserting at index 0 reverses the IPv4 addresses among themselves but keeps
                    // all of them ahead of IPv6.
                    inetAddressList.add(0, inetAddress);
                } else {
                    inetAddressList.add(inetAddress);
                }
            }
            return inetAddressList;

        } catch (Exception e) {
            throw new UnknownHostException("hostname = null");
        }
    }
}
