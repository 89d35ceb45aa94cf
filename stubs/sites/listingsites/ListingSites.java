// Working replacement, for the tests and the start command, of the two torrent-listing sites that
// MainActivity fetches and scrapes, which cannot be reached here. Each site is an HTTPS server on
// port 443 of the loopback address that the hosts file gives its host name. Every page is computed
// from catalogue.tsv, in the markup that the app's scrapers read, five rows to a page.
package listingsites;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ListingSites {

    public static final String MAIN = "thepiratebay.asia";
    public static final String BACKUP = "1337x.to";
    static final int PAGE_SIZE = 5;
    /** Main-site group names by the hundreds of a browse id. */
    static final String[] GROUPS = {"", "Audio", "Video", "Applications", "Games", "Porn", "Other"};

    static final Pattern MAIN_QUERY = Pattern.compile("/s/");
    static final Pattern MAIN_SEARCH = Pattern.compile("/search/([^/]+)/(\\d+)/99/0");
    static final Pattern MAIN_BROWSE = Pattern.compile("/browse/(\\d+)/(\\d+)/7/");
    static final Pattern MAIN_USER = Pattern.compile("/user/([^/]+)(?:/(\\d+)/3)?");
    static final Pattern BACKUP_ALL = Pattern.compile("/search/liv/(\\d+)/");
    static final Pattern BACKUP_SEARCH = Pattern.compile("/search/([^/]+)/(\\d+)/");
    static final Pattern BACKUP_CATEGORY = Pattern.compile("/category-search/liv/([^/]+)/(\\d+)/");
    static final Pattern BACKUP_USER = Pattern.compile("/([^/]+)-torrents/(\\d+)/");
    static final Pattern BACKUP_DETAIL = Pattern.compile("/torrent/(\\d+)/[^/]+/");

    static final class Row {
        String id, name, backupCategory, backupId, uploader, seeds, leeches, size, date;
        int browse;

        /**
         * The info hash here is the SHA-1 of the name alone, whereas a real BitTorrent info hash
         * is the SHA-1 of a torrent's bencoded info dictionary, so these links point to no real
         * torrent.
         */
        String hash() throws Exception {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(name.getBytes(StandardCharsets.UTF_8));
            return String.format("%040x", new BigInteger(1, digest));
        }

        String magnet() throws Exception {
            return "magnet:?xt=urn:btih:" + hash() + "&dn=" + URLEncoder.encode(name, "UTF-8");
        }

        String detailPath() {
            return "/torrent/" + id + "/" + name.replace(' ', '-') + "/";
        }
    }

    /** Starts the site of this host name (MAIN or BACKUP); stop it with stop(0). */
    public static HttpsServer start(String host) throws Exception {
        List<Row> rows = catalogue();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(host), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", exchange -> {
            try {
                String page = MAIN.equals(host) ? mainPage(exchange, rows) : backupPage(exchange, rows);
                byte[] body = (page == null ? "Not found" : page).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    static List<Row> catalogue() throws Exception {
        List<Row> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("sites.catalogue")), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t");
            Row row = new Row();
            row.id = f[0];
            row.name = f[1];
            row.browse = Integer.parseInt(f[2]);
            row.backupCategory = f[3];
            row.backupId = f[4];
            row.uploader = f[5];
            row.seeds = f[6];
            row.leeches = f[7];
            row.size = f[8];
            row.date = f[9];
            rows.add(row);
        }
        return rows;
    }

    static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("sites.keystore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    /** The rows of 1-based page n of those that pass the filter. */
    static List<Row> page(List<Row> rows, Predicate<Row> filter, int n) {
        List<Row> matching = new ArrayList<>();
        for (Row row : rows) {
            if (filter.test(row)) {
                matching.add(row);
            }
        }
        int from = Math.max(0, (n - 1) * PAGE_SIZE);
        return n < 1 || from >= matching.size() ? new ArrayList<>()
                : matching.subList(from, Math.min(matching.size(), from + PAGE_SIZE));
    }

    /** Matches rows whose name holds every word of the query, joined by '+' or spaces. */
    static Predicate<Row> words(String rawQuery) throws Exception {
        List<String> wanted = Arrays.asList(URLDecoder.decode(rawQuery, "UTF-8").toLowerCase(Locale.ROOT).trim().split("[+\\s]+"));
        return row -> Arrays.asList(row.name.toLowerCase(Locale.ROOT).split(" ")).containsAll(wanted);
    }

    static String mainPage(HttpExchange exchange, List<Row> rows) throws Exception {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        Matcher m;
        if (MAIN_QUERY.matcher(path).matches() && query != null) {
            String q = "";
            int n = 1;
            for (String pair : query.split("&")) {
                if (pair.startsWith("q=")) {
                    q = pair.substring(2);
                } else if (pair.startsWith("page=")) {
                    n = Integer.parseInt(pair.substring(5)) + 1;
                }
            }
            return mainRows(page(rows, words(q), n));
        }
        if ((m = MAIN_SEARCH.matcher(path)).matches()) {
            return mainRows(page(rows, words(m.group(1)), Integer.parseInt(m.group(2))));
        }
        if ((m = MAIN_BROWSE.matcher(path)).matches()) {
            int id = Integer.parseInt(m.group(1));
            Predicate<Row> inCategory = row -> row.browse == id || (id % 100 == 0 && row.browse / 100 == id / 100);
            return mainRows(page(rows, inCategory, Integer.parseInt(m.group(2))));
        }
        if ((m = MAIN_USER.matcher(path)).matches()) {
            String user = URLDecoder.decode(m.group(1), "UTF-8");
            int n = m.group(2) == null ? 1 : Integer.parseInt(m.group(2));
            return mainRows(page(rows, row -> row.uploader.equalsIgnoreCase(user), n));
        }
        return null;
    }

    static String mainRows(List<Row> rows) throws Exception {
        StringBuilder html = new StringBuilder("<html>\n<body>\n<table id=\"searchResult\">\n");
        for (Row row : rows) {
            String user = "https://" + MAIN + "/user/" + row.uploader + "/";
            html.append("<tr>\n")
                    .append("<td class=\"vertTh\"><a href=\"/browse/").append(row.browse / 100 * 100)
                    .append("\" title=\"More from this category\">").append(GROUPS[row.browse / 100]).append("</a><br></td>\n")
                    .append("<td><div class=\"detName\"><a href=\"/torrent/").append(row.id)
                    .append("\" class=\"detLink\" title=\"Details for ").append(row.name).append("\">")
                    .append(row.name).append("</a></div>\n")
                    .append("<a href=\"").append(row.magnet()).append("\" title=\"Download this torrent using magnet\">Magnet</a>\n")
                    .append("<font class=\"detDesc\">Uploaded ").append(row.date.replace(" ", "&nbsp;"))
                    .append(", Size ").append(row.size.replace(" ", "&nbsp;"))
                    .append(", ULed by <a class=\"detDesc\" href=\"").append(user).append("\" title=\"Browse ")
                    .append(row.uploader).append("\">").append(row.uploader).append("</a></font>\n")
                    .append("</td>\n")
                    .append("<td align=\"right\">").append(row.seeds).append("</td>\n")
                    .append("<td align=\"right\">").append(row.leeches).append("</td>\n")
                    .append("</tr>\n");
        }
        return html.append("</table>\n</body>\n</html>\n").toString();
    }

    static String backupPage(HttpExchange exchange, List<Row> rows) throws Exception {
        String path = exchange.getRequestURI().getRawPath();
        Matcher m;
        if ((m = BACKUP_ALL.matcher(path)).matches()) {
            return backupRows(page(rows, row -> true, Integer.parseInt(m.group(1))), false);
        }
        if ((m = BACKUP_SEARCH.matcher(path)).matches()) {
            return backupRows(page(rows, words(m.group(1)), Integer.parseInt(m.group(2))), false);
        }
        if ((m = BACKUP_CATEGORY.matcher(path)).matches()) {
            String category = m.group(1);
            return backupRows(page(rows, row -> row.backupCategory.equalsIgnoreCase(category), Integer.parseInt(m.group(2))), false);
        }
        if ((m = BACKUP_USER.matcher(path)).matches()) {
            String user = URLDecoder.decode(m.group(1), "UTF-8");
            return backupRows(page(rows, row -> row.uploader.equalsIgnoreCase(user), Integer.parseInt(m.group(2))), true);
        }
        if ((m = BACKUP_DETAIL.matcher(path)).matches()) {
            for (Row row : rows) {
                if (row.id.equals(m.group(1))) {
                    return "<html>\n<body>\n<h1>" + row.name + "</h1>\n<a class=\"magnet\" href=\"" + row.magnet()
                            + "\" onclick=\"javascript: count(this);\">Magnet Download</a>\n</body>\n</html>\n";
                }
            }
        }
        return null;
    }

    /** Search and category pages name each row's uploader; an uploader's own page does not. */
    static String backupRows(List<Row> rows, boolean userPage) {
        StringBuilder html = new StringBuilder("<html>\n<body>\n<table class=\"table-list\">\n");
        for (Row row : rows) {
            html.append("<tr>\n")
                    .append("<td class=\"coll-1 name\"><a href=\"/sub/").append(row.backupId)
                    .append("/0/\" class=\"icon\"><i class=\"flaticon-").append(row.backupId).append("\"></i></a><a href=\"")
                    .append(row.detailPath()).append("\">").append(row.name).append("</a></td>\n")
                    .append(userPage ? "<td class=\"coll-5 vip\">" : "<td class=\"coll-date\">").append(row.date).append("</td>\n")
                    .append(userPage ? "<td class=\"coll-4 size mob-\">" : "<td class=\"coll-4 size mob-uploader\">")
                    .append(row.size).append("<span class=\"seeds\">").append(row.seeds).append("</span></td>\n");
            if (!userPage) {
                html.append("<td class=\"coll-5 uploader\"><a href=\"/user/").append(row.uploader).append("/\">")
                        .append(row.uploader).append("</a></td>\n");
            }
            html.append("</tr>\n");
        }
        return html.append("</table>\n</body>\n</html>\n").toString();
    }
}
