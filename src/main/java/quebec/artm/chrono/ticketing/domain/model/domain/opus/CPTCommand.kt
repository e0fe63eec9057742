/*
 * Pairs each named read request with a fixed hexadecimal command string, so callers pick a command
 * by name instead of by its bytes.
 */
package quebec.artm.chrono.ticketing.domain.model.domain.opus

enum class CPTCommand(val value: String) {
    ReadApplication("94A4040008315449432E49434124"),

    ReadDfrt("94A4080002200019"),

    ReadEnvironment("94B2013C1D"),

    ReadContractList("94B201F41D"),

    ReadContract1("94B2014C1D"),
    ReadContract2("94B2024C1D"),
    ReadContract3("94B2034C1D"),
    ReadContract4("94B2044C1D"),

    ReadCounters("94B201CC1D"),

    ReadLog1("94B201441D"),
    ReadLog2("94B202441D"),
    ReadLog3("94B203441D"),
}
