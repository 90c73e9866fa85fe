package nfc;

import interfaces.IReader;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HexFormat;
import java.util.List;

/**
 * Stand-in for a contactless reader with a card in its field (the card is a device and is not
 * rebuilt here). It answers each command with the next response that the caller queued, and
 * when a command was queued with the response, it checks that exactly that command was sent.
 * It holds no card logic of its own. Hex strings may contain spaces.
 */
public class ScriptedCardReader implements IReader {

    private static final HexFormat HEX = HexFormat.of().withUpperCase();

    private final Deque<byte[][]> exchanges = new ArrayDeque<>();
    private final List<byte[]> sent = new ArrayList<>();
    private boolean connected = true;

    /** Queues {@code response} for the next command, whatever it is. */
    public ScriptedCardReader answer(String response) {
        exchanges.add(new byte[][]{null, parse(response)});
        return this;
    }

    /** Queues {@code response} for the next command, which must be {@code command}. */
    public ScriptedCardReader expect(String command, String response) {
        exchanges.add(new byte[][]{parse(command), parse(response)});
        return this;
    }

    @Override
    public byte[] transceive(byte[] command) {
        sent.add(command.clone());
        byte[][] exchange = exchanges.poll();
        if (exchange == null) {
            throw new IllegalStateException("no response queued for " + HEX.formatHex(command));
        }
        if (exchange[0] != null && !java.util.Arrays.equals(exchange[0], command)) {
            throw new IllegalStateException("expected " + HEX.formatHex(exchange[0]) + " but got " + HEX.formatHex(command));
        }
        return exchange[1].clone();
    }

    /** The commands sent so far, as hex. */
    public List<String> sent() {
        List<String> out = new ArrayList<>();
        for (byte[] command : sent) {
            out.add(HEX.formatHex(command));
        }
        return out;
    }

    /** True when every queued response has been used. */
    public boolean isDone() {
        return exchanges.isEmpty();
    }

    @Override
    public void connect() {
        connected = true;
    }

    @Override
    public void close() {
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    private static byte[] parse(String hex) {
        return HEX.parseHex(hex.replace(" ", ""));
    }
}
