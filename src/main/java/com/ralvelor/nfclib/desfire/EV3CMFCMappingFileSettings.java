package com.ralvelor.nfclib.desfire;

/** Settings of a MIFARE Classic mapping file (argument of IDESFireEV3C.createMFCMapping). */
public class EV3CMFCMappingFileSettings {
}
