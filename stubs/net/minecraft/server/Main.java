// The start: stands in for a dedicated Minecraft 1.21.1 server with Fabric Loader and this mod installed.
// Game dir run/; Steve is online; each line of standard input is a console command, "<text>?" lists
// the completions of <text>, and "use" has Steve right-click the stack in his main hand.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class Main {
    /** What the loader and the server do before the first command: returns the started server, Steve online. */
    public static MinecraftServer start(Path gameDir) throws Exception {
        System.setProperty("fabric.gameDir", gameDir.toString());
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        String entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitialize();
        MinecraftServer server = new MinecraftServer();
        // Steve is online before SERVER_STARTED fires; on a real server no player is online then.
        server.method_3760().method_14571().add(new class_3222("Steve"));
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        return server;
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = start(Path.of("run"));
        for (class_1761 tab : class_7923.field_44687) {
            System.out.println("Creative tab: " + tab.method_7737().getString() + ", icon " + tab.method_7747());
            for (class_1799 stack : tab.method_47313()) {
                System.out.println("  " + stack + (stack.method_7958() ? " (glint)" : ""));
                for (class_2561 line : stack.method_7950(null, null, null)) {
                    System.out.println("    | " + line.getString());
                }
            }
        }
        class_2168 console = new class_2168(server, 4);
        class_3222 steve = server.method_3760().method_14566("Steve");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            try {
                if (line.equals("use")) {
                    System.out.println("use: " + steve.method_5998(class_1268.field_5808).method_7913(server.method_30002(), steve, class_1268.field_5808).method_5467());
                    steve.method_31548().field_7547.stream().filter(s -> !s.method_7960()).forEach(s -> System.out.println("  " + s));
                } else if (line.endsWith("?")) {
                    System.out.println(server.method_3734().method_9235().getCompletionSuggestions(line.substring(0, line.length() - 1), console));
                } else if (!line.isBlank()) {
                    server.method_3734().method_9235().execute(line, console);
                }
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
