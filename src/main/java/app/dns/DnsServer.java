/*
 * A DNS server entry made of host, IP and port, with a usage score. It is serializable so DnsCache
 * can store lists of it on disk, and comparable so those lists sort by score.
 */
package app.dns;

import java.io.Serializable;

public class DnsServer implements Comparable, Serializable {
    private String host = "";
    /**
     * DNS Ip
     */
    private String ip;
    /**
     * DNS Port
     */
    private int port;
    /**
     * DNS Score
     */
    private int score = 0;

    /**
     * 初始化DNS服务器
     *
     * @param host host（域名）
     * @param ip   ip
     * @param port 端口
     */
    public DnsServer(String host, String ip, int port) {
        this.host = host;
        this.ip = ip;
        this.port = port;
    }

    /**
     * 获取ip
     */
    public String getIp() {
        return ip;
    }

    /**
     * 获取Host（域名）
     */
    public String getHost() {
        return host;
    }


    /**
     * 获取端口
     */
    public int getPort() {
        return port;
    }


    /**
     * Orders by score in ascending order, so a sort puts the lowest score first; for example,
     * scores 2 and 5 give -3. An object that is not a DnsServer compares as equal.
     */
    @Override
    public int compareTo(Object another) {
        int value = 0;
        if (another instanceof DnsServer) {
            DnsServer uri = (DnsServer) another;
            value = this.score - uri.score;
        }
        return value;
    }

    public int getScore() {
        return score;
    }

    public void incrementScore() {
        score++;
    }

    @Override
    public String toString() {
        return " " + host + " " + getIp() + ":" + getPort();
    }
}
