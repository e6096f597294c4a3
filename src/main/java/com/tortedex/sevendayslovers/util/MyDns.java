/*
 * An OkHttp Dns that answers every lookup with the addresses of one fixed host, whatever name is
 * asked for, with IPv4 before IPv6. Any failure surfaces as UnknownHostException.
 */
package com.tortedex.sevendayslovers.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class MyDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname = null");
        }
        try {
            List<InetAddress> inetAddressList = new ArrayList<>();
            InetAddress[] inetAddresses = InetAddress.getAllByName("ipv6.dating-app.example");
            for (InetAddress inetAddress : inetAddresses) {
                if (inetAddress instanceof Inet4Address) {
                    // Each IPv4 address is put at the front, so IPv4 addresses come out in reverse
                    // resolver order while IPv6 ones keep theirs.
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
