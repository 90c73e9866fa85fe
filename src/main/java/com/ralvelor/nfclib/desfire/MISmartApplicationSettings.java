package com.ralvelor.nfclib.desfire;

/** Settings specific to a MISmart application (argument of the IDESFireEV3 MISmart calls). */
public class MISmartApplicationSettings {
}
